package app.network.api;

/**
 * Three shared static slots, each null until something assigns it.
 */
public class ApiClients {

    public static retrofit2.Retrofit client;
    public static retrofit2.Retrofit secondaryClient;
    public static retrofit2.Retrofit tertiaryClient;
}
