/*
 * Exports one TraceService inside this JVM over Dubbo's injvm protocol, with serviceProviderFilter
 * on the provider side. It refers to that service twice: as web through webConsumerFilter with a
 * pid parameter of p-7, and as inner through serviceConsumerFilter with no pid. The provider
 * echoes the pid and timestamp attachments it sees and, when nested, calls itself again through
 * inner, so one test can check that the values set on the outer call arrive unchanged on the inner
 * one. The other test checks that a plain runtime exception reaches the caller as a
 * SystemException coded with its message, and that a BusinessException arrives as the same object.
 */
package cn.com.pellevio.fw.dubbo.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.com.pellevio.fw.exception.BusinessException;
import cn.com.pellevio.fw.exception.SystemException;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.ReferenceConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.alibaba.dubbo.rpc.RpcContext;

/**
 * Runs the three filters inside Dubbo: injvm protocol, no registry.
 */
public class DubboFiltersTest {

    public interface TraceService {

        String trace(boolean nested);

        // Declared, so Dubbo's own ExceptionFilter passes both through as they are.
        void raise(RuntimeException e) throws BusinessException, SystemException;
    }

    public static class TraceServiceImpl implements TraceService {

        public String trace(boolean nested) {
            RpcContext context = RpcContext.getContext();
            // Joins both attachments as "pid,timestamp"; an absent attachment shows up as the text
            // null.
            String seen = context.getAttachment("pid") + "," + context.getAttachment("timestamp");
            if (!nested) {
                return seen;
            }
            // Dubbo clears a context's attachments after each call made from it, so on later calls
            // only the values ServiceProviderFilter kept carry the trace on.
            context.clearAttachments();
            // inner goes back through the same exported service with nested false, so the
            // recursion stops after one level.
            return seen + ";" + inner.trace(false);
        }

        public void raise(RuntimeException e) {
            throw e;
        }
    }

    private static final ApplicationConfig APPLICATION = new ApplicationConfig("fw-filter-test");

    /**
     * Both are set once in export() before any test runs: web starts each call and inner carries
     * the nested one.
     */
    private static TraceService web;
    private static TraceService inner;

    @BeforeClass
    public static void export() {
        ServiceConfig<TraceService> service = new ServiceConfig<TraceService>();
        service.setApplication(APPLICATION);
        // With no registry, the injvm export and the scope-local references find the service
        // inside this JVM.
        service.setRegistry(new RegistryConfig(RegistryConfig.NO_AVAILABLE));
        service.setProtocol(new ProtocolConfig("injvm"));
        service.setInterface(TraceService.class);
        service.setRef(new TraceServiceImpl());
        service.setFilter("serviceProviderFilter");
        service.export();
        web = refer("webConsumerFilter", "p-7");
        inner = refer("serviceConsumerFilter", null);
    }

    /**
     * Builds a local reference through the named consumer filter; a non-null pid is added as a
     * reference parameter, which the test expects webConsumerFilter to send on as the pid
     * attachment.
     */
    private static TraceService refer(String filter, String pid) {
        ReferenceConfig<TraceService> reference = new ReferenceConfig<TraceService>();
        reference.setApplication(APPLICATION);
        reference.setInterface(TraceService.class);
        reference.setScope("local");
        reference.setFilter(filter);
        if (pid != null) {
            reference.setParameters(Collections.singletonMap("pid", pid));
        }
        return reference.get();
    }

    @Test
    public void pidAndTimestampReachProviderAndNestedCall() {
        // Taken before the call, so the timestamp attachment must fall between this value and the
        // time after the call returns.
        long before = System.currentTimeMillis();
        // With nested true the reply is "outer;inner", each half "pid,timestamp", e.g.
        // "p-7,T;p-7,T" where T is the same millisecond count.
        String[] calls = web.trace(true).split(";");
        String[] outer = calls[0].split(",");
        assertEquals("p-7", outer[0]);
        long timestamp = Long.parseLong(outer[1]);
        assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis());
        // Equal halves mean the inner call saw the same pid and timestamp, even though the
        // provider cleared its attachments before making it.
        assertEquals(calls[0], calls[1]);
    }

    @Test
    public void runtimeExceptionBecomesSystemExceptionBusinessExceptionPasses() {
        try {
            web.raise(new IllegalStateException("err.state"));
            fail();
        } catch (SystemException e) {
            assertEquals("err.state", e.getCode());
        }
        // the message is logged as an argument, so braces in it are plain text
        try {
            web.raise(new IllegalStateException("bad {x"));
            fail();
        } catch (SystemException e) {
            assertEquals("bad {x", e.getCode());
        }
        // Kept so that assertSame can prove the caller receives this very instance, not a wrapped
        // or rebuilt one.
        BusinessException business = new BusinessException("err.business");
        try {
            web.raise(business);
            fail();
        } catch (BusinessException e) {
            assertSame(business, e);
        }
    }
}
