/*
 * Accepts every gesture start and scale step and ignores the end, so the detector rebases on each
 * move that passes its pressure check.
 */
package unnamed;

public class SimpleScaleListener
    implements ScaleListener
{

    @Override
    public boolean onScale(TwoFingerScaleDetector twofingerscaledetector)
    {
        return true;
    }

    @Override
    public boolean onScaleBegin(TwoFingerScaleDetector twofingerscaledetector)
    {
        return true;
    }

    @Override
    public void onScaleEnd(TwoFingerScaleDetector twofingerscaledetector)
    {
    }
}
