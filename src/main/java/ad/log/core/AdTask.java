/*
 * Contract for an ad task that can be started, paused and cleared, queried for state, and
 * compared.
 */
package ad.log.core;

public interface AdTask {

    void clear();

    void start();

    void pause();


    boolean isCancelled();
    
    boolean isStarted();

    boolean isComplete();

    boolean isRunning();

    boolean isSameAs(AdTask other);

}
