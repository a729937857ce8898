/*
 * Starts a trace at the web entry point: the pid comes from the call URL's parameters, the
 * timestamp is taken now, and both are attached to the outgoing request and logged with the path
 * before the chain continues.
 */
package cn.com.pellevio.fw.dubbo.filter;

import cn.com.pellevio.fw.log4j2.Logger;

import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;

public class WebConsumerFilter implements Filter {

    private static final Logger log = Logger.getLogger(WebConsumerFilter.class);

    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {

        String pid = RpcContext.getContext().getUrl().getParameter("pid");
        // Current time in epoch milliseconds as a decimal string, matching the String attachment
        // type.
        String timestamp = System.currentTimeMillis() + "";
        String path = RpcContext.getContext().getUrl().getPath();

        RpcContext.getContext().setAttachment("pid", pid);
        RpcContext.getContext().setAttachment("timestamp", timestamp);

        log.businessTrail("dubbo invoker trail", "invoker {0} {1} {2}", new Object[] { pid, timestamp, path });

        // 交給下一層的Filter執行，有多個filter時會採鏈狀的方式
        return invoker.invoke(invocation);
    }
}
