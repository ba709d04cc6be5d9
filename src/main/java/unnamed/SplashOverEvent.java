package unnamed;

/**
 * Posted (sticky) once the launch's splash ad is over: videos may start.
 */
public class SplashOverEvent {
}
