/*
 * Callbacks from TwoFingerScaleDetector: onScaleBegin's result starts the gesture, and onScale's
 * result decides whether the current event becomes the new baseline.
 */
package unnamed;

public interface ScaleListener
{

	public abstract void onScaleEnd(TwoFingerScaleDetector
                                                twofingerscaledetector);

	public abstract boolean onScale(TwoFingerScaleDetector
                                                twofingerscaledetector);

	public abstract boolean onScaleBegin(TwoFingerScaleDetector
                                                     twofingerscaledetector);
}
