package unnamed;

/**
 * Mutable holder for an integer progress value and a finished flag, using plain setters and
 * getters with no range checks.
 */
public class ProgressState {

	public void setProgress(final int i) {
		progress = i;
	}

	public void setFinished(final boolean finished) {
		this.finished = finished;
	}

	public boolean isFinished() {
		return finished;
	}

	public int getProgress() {
		return progress;
	}

	private int progress;
	private boolean finished;
}
