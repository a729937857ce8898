/*
 * Carries a trace id and timestamp across service-to-service calls: it takes the pid and timestamp
 * that ServiceProviderFilter kept locally on the context, attaches them to the outgoing request,
 * logs them with the target path and hands on down the chain.
 */
package cn.com.pellevio.fw.dubbo.filter;

import cn.com.pellevio.fw.log4j2.Logger;

import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;

public class ServiceConsumerFilter implements Filter {

    private static final Logger log = Logger.getLogger(ServiceConsumerFilter.class);

    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {

        // Local context values are plain Objects, hence the casts.
        String pid = (String) RpcContext.getContext().get("pid");
        String timestamp = (String) RpcContext.getContext().get("timestamp");
        String path = RpcContext.getContext().getUrl().getPath();

        // Attachments, unlike set values, are sent along with the request.
        RpcContext.getContext().setAttachment("pid", pid);
        RpcContext.getContext().setAttachment("timestamp", timestamp);

        log.businessTrail("dubbo invoker trail", "invoker {0} {1} \ufffd\ufffd\ufffd\ufffd{2}", new Object[] { pid, timestamp, path });

        // 交給下一層的Filter執行，有多個filter時會採鏈狀的方式
        return invoker.invoke(invocation);
    }

}
