/*
 * Marks a handler method so that AnnotationInterceptor runs a chosen MvcInterceptorExecutor bean
 * for it at each interceptor phase.
 */
package cn.com.pellevio.fw.web.annotation;

import cn.com.pellevio.fw.web.interceptor.MvcInterceptorExecutor;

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
public @interface MvcInterceptor {
	public Class<? extends MvcInterceptorExecutor> executor();
	// A non-blank id is looked up first. Otherwise the executor class is used, and an interface
	// class runs nothing.
	public String executorId();
	public enum Position {
		OVERALL,BEFORE,AFTER,COMPLETE;
	}
}
