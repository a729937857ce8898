/*
 * Marks a handler method after which TokenInterceptor stores a fresh random token in the session.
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
public @interface MvcTokenSetter {
	// Name of the session attribute the token is stored under.
	public String value();
}
