/*
 * Runs the APK download off the main thread, clearing the updater's cancelled flag before it
 * starts.
 */
package unnamed;

class UpgradeThread extends Thread {

    UpgradeThread(final ApkUpdater apkupdater) {
        updater = apkupdater;
    }

    @Override
    public void run() {
        
        updater.cancelled = false;
        updater.downloadApk(updater.context, updater.handler);
    }

    final ApkUpdater updater;
}
