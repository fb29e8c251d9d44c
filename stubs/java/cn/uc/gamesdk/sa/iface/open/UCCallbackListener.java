/* Stand-in for the UC game SDK, a billing and sign-in service: the listener of its answers. */
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
