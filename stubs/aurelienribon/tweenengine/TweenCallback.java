// Stand-in for the tween library's TweenCallback.
package aurelienribon.tweenengine;

public interface TweenCallback {

	int COMPLETE = 8;

	void onEvent(int type, BaseTween<?> source);
}
