// Stand-in for the tween library's TweenCallback; type 8 is "complete".
package aurelienribon.tweenengine;

public interface TweenCallback {

	void onEvent(int type, BaseTween<?> source);
}
