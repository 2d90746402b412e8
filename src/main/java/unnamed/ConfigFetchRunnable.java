/*
 * Fetches the app configuration on a worker thread after a login with ret "0". Any exception is
 * swallowed, so a failure goes unreported.
 */
package unnamed;

class ConfigFetchRunnable implements Runnable {
    final TabMainHandler handler;
    
    ConfigFetchRunnable(TabMainHandler handler) {
        this.handler = handler;
    }
    
    public void run() {
        try {
            ApiClient.getInstance().fetchConfig(handler.activity);
        } catch (Exception e) {}
    }
}
