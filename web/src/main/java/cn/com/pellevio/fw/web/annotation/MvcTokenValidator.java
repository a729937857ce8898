/*
 * Marks a handler method whose request TokenInterceptor checks against the session token before
 * the method runs.
 */
package cn.com.pellevio.fw.web.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface MvcTokenValidator {
	// Name of both the request parameter and the session attribute, whose values must match.
	public String value();
}
