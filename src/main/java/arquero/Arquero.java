package arquero;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class Arquero extends TimerTask {

    // Set only on the last task, which stops the timer after it runs.
    private Timer timer;

    public static void main( String[] args ){
        
        // Today's date with the current seconds and milliseconds kept; only hour and minute
        // change, so a time already past runs at once.
        Calendar calEnter = Calendar.getInstance();
        calEnter.set(Calendar.HOUR_OF_DAY, 8);
        calEnter.set(Calendar.MINUTE, 0);
        
        Calendar calExit = Calendar.getInstance();
        calExit.set(Calendar.HOUR_OF_DAY, 18);
        calExit.set(Calendar.MINUTE, 0);
        
        Timer timer = new Timer();

        timer.schedule(new Arquero(), calEnter.getTime());

        // Same timer thread as the first task; cancelling here ends the thread, so the JVM can
        // exit.
        timer.schedule(new Arquero(timer), calExit.getTime());
    }

    public Arquero(Timer timer){
        this.timer = timer;
    }

    public Arquero(){
    }

    @Override
    public void run() {
        if (Desktop.isDesktopSupported()) {
            try {

                Desktop.getDesktop().browse(URI.create("https://google.com"));
                System.out.println("Opening page at " + LocalDateTime.now());

            } catch (final IOException e) {
                e.printStackTrace();
            }
        }

        // Only the last task holds the timer. Cancelling from inside run lets this task
        // finish, whether or not the page opened.
        if (null != this.timer){
            this.timer.cancel();
            this.timer.purge();
        }
    }
}
