/*
 * Guards against repeated form submits with a one-time session token. After a MvcTokenSetter
 * method runs, a fresh random token is put in the session; before a MvcTokenValidator method runs,
 * the request must carry the same value, which is then removed. A second submit of the same form
 * finds no session token and is refused.
 */
package cn.com.pellevio.fw.web.interceptor;

import cn.com.pellevio.fw.commons.utils.RandomUtilsHelper;
import cn.com.pellevio.fw.web.annotation.MvcTokenSetter;
import cn.com.pellevio.fw.web.annotation.MvcTokenValidator;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.WebUtils;

public class TokenInterceptor extends SpiritHandlerInterceptor {
    
    @Override
    protected boolean preHandle(HttpServletRequest request, HttpServletResponse response, HandlerMethod handler) throws Exception{
    	Method method = handler.getMethod();
        MvcTokenValidator tokenAnno = method.getAnnotation(MvcTokenValidator.class);
        if (tokenAnno == null) {
			return true;
		}
        String tokenParam = tokenAnno.value();
        // The token is read from the request parameter named by the annotation, and a missing
        // parameter fails before any session is touched.
        Object requestToken = request.getParameter(tokenParam);
        if(requestToken == null){
            //非法请求页面，服务器端判断页面请求令牌缺失
            throw new Exception("Token miss!");
        }
        // Creates a session if none exists; such a session has no token, so the request fails as a
        // repeat submit.
        HttpSession session = request.getSession();
        // Reading and removing the token under the session's lock lets only one of two concurrent
        // submits of the same form through.
        synchronized (WebUtils.getSessionMutex(session)) {
            Object sessionToken = session.getAttribute(tokenParam);
            if (sessionToken == null ) {
                //非法请求页面，服务器端判断会话无效
                throw new Exception("Repeat submit!");
            }
            if( requestToken.equals(sessionToken)){
                // Removing the token makes it single-use.
                session.removeAttribute(tokenParam);
            }else{
                //非法请求页面，服务器端判断会话令牌无效
                throw new Exception("Token invalid!");
            }
        }
        return super.preHandle(request, response, handler);
    }
    
    @Override
    protected void postHandle(HttpServletRequest request, HttpServletResponse response, HandlerMethod handler,ModelAndView modelAndView) throws Exception{
        Method method = handler.getMethod();
        MvcTokenSetter tokenAnno = method.getAnnotation(MvcTokenSetter.class);
        if (tokenAnno == null) {
			return;
		}
        String tokenParam = tokenAnno.value();
        HttpSession session = request.getSession();
        // Each render replaces the previous token, so only the form from the latest annotated page
        // can submit.
        session.setAttribute(tokenParam, RandomUtilsHelper.randomUUID());
        super.postHandle(request, response, handler, modelAndView);
    }
    
}
