/*
 * Callback interface with two hooks, one taking a String message and the other an
 * ErrorCodeException.
 */
package unnamed;

 public interface WeiboRequestCallback{
		public void onMessage(String message);
		public void onResult(ErrorCodeException e);
    }
