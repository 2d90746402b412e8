package unnamed;

/**
 * Plain holder for a label, status, count and total. All three ints start at 0.
 */
public class DeliveryFormState {
	private String label;
	private int status = 0;

	private int count;
	private int total;

	public String getLabel() {
		return label;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getStatus() {
		return status;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

}
