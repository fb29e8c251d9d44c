/* Stand-in for the UC pay SDK, a billing service: the listener of its answers. */
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onSuccessful(int statuscode, Response response);

	void onErrorResponse(SDKError error);
}
