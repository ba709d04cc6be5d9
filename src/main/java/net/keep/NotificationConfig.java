package net.keep;

/**
 * How the app's resident notification looks.
 */
public class NotificationConfig {
}
