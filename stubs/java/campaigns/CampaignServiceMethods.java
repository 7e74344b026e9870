// Stand-in for Firebase in-app messaging's InAppMessagingSdkServingGrpc (library internal).
package campaigns;

import rpc.RpcMethod;

public final class CampaignServiceMethods {
    private CampaignServiceMethods() {}

    public static volatile RpcMethod fetchCampaignsMethod;
}
