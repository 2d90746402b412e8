/*
 * Fetches user info on a worker thread after a ret "0" login when weatherLoginKey is set.
 * Exceptions are swallowed.
 */
package unnamed;

class UserInfoFetchRunnable implements Runnable {
    final TabMainHandler handler;
    
    UserInfoFetchRunnable(TabMainHandler handler) {
        this.handler = handler;
    }
    
    public void run() {
        try {
            ApiClient.getInstance().getUserInfo(handler.activity);
        } catch (Exception e) {}
    }
}
