/*
 * Receives the pid and timestamp a consumer filter attached, logs them and keeps them as local
 * context values so calls this service makes onward can re-attach them. After the call it turns
 * any failure other than BusinessException into a SystemException carrying the same message.
 */
package cn.com.pellevio.fw.dubbo.filter;

import cn.com.pellevio.fw.exception.BusinessException;
import cn.com.pellevio.fw.exception.SystemException;
import cn.com.pellevio.fw.log4j2.Logger;

import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.alibaba.dubbo.rpc.RpcResult;

public class ServiceProviderFilter implements Filter {

    private static final Logger log = Logger.getLogger(ServiceProviderFilter.class);

    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {

        String pid = RpcContext.getContext().getAttachment("pid");
        String timestamp = RpcContext.getContext().getAttachment("timestamp");
        String path = RpcContext.getContext().getUrl().getPath();

        log.businessTrail("dubbo invoker trail", "invoker {0} {1}  \u05b4\ufffd\ufffd{2}", new Object[] { pid, timestamp, path });

        // Stored with set so ServiceConsumerFilter can read them back from this context for onward
        // calls.
        RpcContext.getContext().set("pid", pid);
        RpcContext.getContext().set("timestamp", timestamp);

        // Cast because setException belongs to RpcResult, not Result.
        RpcResult result = (RpcResult) invoker.invoke(invocation);
        Throwable throwable = result.getException();

        if (throwable != null && !(throwable instanceof BusinessException)) {

            // Logged before replacement, as the SystemException keeps only the message, not the
            // original stack trace.
            log.exception("dubbo filter", "{0}", throwable, throwable.getMessage());

            // 有例外訊息時，若不是BusinessException則包裝成SystemException
            result.setException(new SystemException(throwable.getMessage()));
        }

        return result;
    }
}
