/*
 * Contract for resolving a raw response within a holder's context and delivering a ResolveResult
 * to the callback.
 */
package httpdns.request;

import httpdns.holder.EarnGoldLoadHolder;
import httpdns.pipeline.RawResponse;
import httpdns.pipeline.ResultCallback;

public interface ResolveHandler {
    void handle(EarnGoldLoadHolder obveVioLoadHolder, RawResponse rawResponse, ResultCallback<ResolveResult> resultCallback);
}
