/*
 * Keeps PayMethodView's checkedId in step with the radio group and saves the choice to preferences
 * on every change.
 */
package unnamed;

import android.widget.RadioGroup;

class PayMethodCheckListener implements RadioGroup.OnCheckedChangeListener {

final PayMethodView owner;

PayMethodCheckListener(PayMethodView paymethodview) {
	this.owner = paymethodview;
}

@Override
public void onCheckedChanged(RadioGroup group, int checkedId) {
	owner.checkedId = checkedId;
	owner.savePayMethod();
}
}
