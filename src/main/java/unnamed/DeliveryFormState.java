/*
 * Plain holder for a label plus three integers exposed as quantity, min and max. Nothing here
 * checks the values or relates them to each other.
 */
package unnamed;

public class DeliveryFormState {
	private String label;
	/**
	 * Backs setQuantity and getQuantity despite its name, and reads 0 until setQuantity is called.
	 */
	private int status = 0;

	/**
	 * Backs setMin and getMin.
	 */
	private int count;
	/**
	 * Backs setMax and getMax.
	 */
	private int total;

	public String getLabel() {
		return label;
	}

	public void setQuantity(int status) {
		this.status = status;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getQuantity() {
		return status;
	}

	public void setMin(int count) {
		this.count = count;
	}

	public int getMin() {
		return count;
	}

	public void setMax(int total) {
		this.total = total;
	}

	public int getMax() {
		return total;
	}

}
