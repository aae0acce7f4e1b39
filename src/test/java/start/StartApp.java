/*
 * Starts the backend server, points the app at it through a system property, then runs the Session
 * test class through JUnit as a plain program. Session launches the app in a Host and turns each
 * line of standard input into a Host call. After each action it prints the resulting screen. The
 * loop ends on quit, at end of input, or once no activity is left.
 */
package start;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * README's start: the backend stand-in on 127.0.0.1, then the app booted under Robolectric from
 * its manifest. Reads the user's actions from standard input, one a line:
 * {@code tap <id name or shown text>}, {@code type <id name or shown text> <text>}, {@code enter <field>}, {@code back},
 * {@code allow} / {@code deny} (the pending permission prompt), {@code open <activity class> [key=value ...]},
 * {@code scan CODE...}, {@code photo}, {@code touch X [0..1]}, {@code wait [ms]}, {@code quit}. After each it prints the activity on top, the texts on screen
 * and the path of a screenshot.
 */
public class StartApp {

    public static void main(String[] args) {
        // Port 0 lets the server take any free port; the chosen one is read back through port().
        server.Server backend = server.Server.start(0);
        // Set before JUnit starts, so the app finds the address when it launches inside the test.
        System.setProperty("bsm.server", "http://127.0.0.1:" + backend.port() + "/");
        System.out.println("[start] backend stand-in on http://127.0.0.1:" + backend.port() + "/");
        // Blocks until the interactive session returns.
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.out.println("[start] " + f.getTrace()));
        backend.stop();
        // Exits the JVM at once, whatever threads are still running, with status 1 if the session
        // threw or failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes Picker choose NativeReader; the qualifiers fix a 360x720 dp xhdpi
     * screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = {PhoneCamera.Session.class, PhoneCamera.NativeReader.class, PhoneCamera.LegacyReader.class})
    public static class Session {

        @Test
        public void run() throws Exception {
            Host host = new Host().launch();
            // Step 0 is the screen right after launch; each handled action then gets the next
            // number.
            int step = 0;
            show(host, step);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            // A null line means input is closed, which ends the session as a pass.
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                // The limit of 3 keeps the rest of the line whole, so "type name John Smith" types
                // "John Smith" into "name".
                String[] words = line.split("\\s+", 3);
                try {
                    switch (words[0]) {
                        case "quit":
                            return;
                        case "tap":
                            // Drops the four-letter word "tap" so a target containing spaces stays
                            // whole, e.g. "tap  Sign in" taps "Sign in".
                            host.tap(line.substring(4).trim());
                            break;
                        case "type":
                            // With no target, words[1] throws, and the catch below prints it.
                            host.type(words[1], words.length > 2 ? words[2] : "");
                            break;
                        case "enter":
                            host.enter(line.substring(5).trim());
                            break;
                        case "allow":
                        case "deny":
                            host.answerPermissions(words[0].equals("allow"));
                            break;
                        case "open":
                            // Split without a limit, so each key=value after the class name
                            // becomes its own argument.
                            String[] parts = line.split("\\s+");
                            host.open(parts[1], java.util.Arrays.copyOfRange(parts, 2, parts.length));
                            break;
                        case "scan":
                            // A bare "scan" yields one empty code, not none.
                            host.scan(line.substring(4).trim().split("\\s+"));
                            break;
                        case "photo":
                            host.photo();
                            break;
                        case "touch":
                            // Without a fraction the touch lands at 0.5; a malformed number throws
                            // and is printed.
                            host.touch(words[1], words.length > 2 ? Float.parseFloat(words[2]) : 0.5f);
                            break;
                        case "back":
                            host.back();
                            break;
                        case "wait":
                            // Waits 1000 ms unless a count is given.
                            host.pass(words.length > 1 ? Long.parseLong(words[1]) : 1000);
                            break;
                        default:
                            System.out.println("[start] actions: tap X | type X TEXT | enter X | back | allow | deny | open CLASS [key=value ...] | scan CODE... | photo | touch X [0..1] | wait [ms] | quit");
                            // Skips the screen dump, so an unknown word neither advances the step
                            // nor takes a screenshot.
                            continue;
                    }
                } catch (RuntimeException | java.io.IOException e) {
                    System.out.println("[start] " + line + ": " + e);
                }
                show(host, ++step);
                if (host.top() == null) {
                    System.out.println("[start] the app has ended");
                    return;
                }
            }
        }

        private void show(Host host, int step) throws Exception {
            System.out.println("== step " + step + ": " + (host.top() == null ? "(no activity)" : host.top().getClass().getName()));
            for (String text : host.texts()) {
                System.out.println("   " + text.replace('\n', ' '));
            }
            // Each step's screenshot goes to its own file, e.g. step 3 to
            // target/screens/step-3.png.
            System.out.println("   screenshot: " + host.screenshot(new File("target/screens/step-" + step + ".png")));
            host.toastsSeen();
        }
    }
}
