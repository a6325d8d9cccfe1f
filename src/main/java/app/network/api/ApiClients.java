package app.network.api;

/**
 * Three shared static slots, each null until something assigns it.
 */
public class ApiClients {

    public static k.w client;
    public static k.w secondaryClient;
    public static k.w tertiaryClient;
}
