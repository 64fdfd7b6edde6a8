package run;

import backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The run command's entry: starts the backend replacement on a free port, points the app at it
 * (coupon.backend) and runs the app under Robolectric from its Application and launcher
 * (AppHost), following the steps given in -Dsteps (see README).
 */
public class RunApp {
    public static void main(String[] args) throws Exception {
        // Port 0 takes any free port. The real port is passed to the app through coupon.backend,
        // which is set before AppHost runs.
        BackendServer backend = BackendServer.start(0);
        System.setProperty("coupon.backend", "http://127.0.0.1:" + backend.port());
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure f : result.getFailures()) {
            System.out.println("run failed: " + f.getMessage());
            f.getException().printStackTrace(System.out);
        }
        backend.stop();
        // The exit code tells the caller whether the run passed. exit also ends any threads still
        // running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
