/*
 * Background half of the message toggle: it sends the setting through ApiClient for the listener's
 * activity and catches any exception without acting on it.
 */
package unnamed;

class MessageToggleRunnable implements Runnable {
	final MessageToggleListener outer;

	MessageToggleRunnable(MessageToggleListener messagetogglelistener) {
		super();
		outer = messagetogglelistener;
	} 

    
    public void run() {
        try {
        	 ApiClient.getInstance().updateMsgSetting(outer.activity);
        } catch (Exception e) { 
        }    
    }

}
