/*
 * Starts a resolve on the holder's executor by building a pipeline. The inner layers are a base
 * HTTP request built from the raw response, a stage adding config for the holder's request host,
 * and a ResolveStep using the server IP manager and chain. The whole pipeline runs under a
 * RetryPolicy, and its result goes to the callback.
 */
package httpdns.request;

import dns.cache.ServerIpManager;
import dns.common.HttpDnsConfig;
import httpdns.holder.EarnGoldLoadHolder;
import httpdns.pipeline.BaseHttpRequest;
import httpdns.pipeline.ConfigSource;
import httpdns.pipeline.RawResponse;
import httpdns.pipeline.ResolveStage;
import httpdns.pipeline.ResolveTask;
import httpdns.pipeline.ResultCallback;
import httpdns.pipeline.RetryPolicy;

public class ResolveRequestHandler implements ResolveHandler {
    public ServerIpManager serverIpManager;
    public ResolveChain chain;

    public ResolveRequestHandler(ServerIpManager serverIpManager, ResolveChain resolveChain) {
        this.serverIpManager = serverIpManager;
        this.chain = resolveChain;
    }

    @Override // httpdns.request.ResolveHandler
    public void handle(EarnGoldLoadHolder obveVioLoadHolder, RawResponse rawResponse, ResultCallback<ResolveResult> resultCallback) {
        // The pipeline, including HttpDnsConfig.create, is built on the caller's thread for every
        // call; only ResolveTask runs on the executor.
        obveVioLoadHolder.getExecutor().execute(new ResolveTask(new RetryPolicy(new ResolveStage(new ResolveStage(new BaseHttpRequest(rawResponse, new ClockInPresenter()), new ConfigSource(HttpDnsConfig.create(obveVioLoadHolder.getRequestHost()))), new ResolveStep(obveVioLoadHolder, this.serverIpManager, this.chain)), 1), resultCallback));
    }
}
