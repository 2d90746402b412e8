/*
 * Callback contract with a completion hook, two error overloads and a Bundle restore hook.
 */
package unnamed;

import android.os.Bundle;

public interface ResultCallback {

    void onComplete();

    void onItemPicked(ApiException apiexception);

    void onItemPicked(ErrorCodeException errorcodeexception);

    void onRestore(Bundle bundle);
}
