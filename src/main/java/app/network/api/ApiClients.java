/*
 * Shares three Retrofit clients through static fields, each null until something assigns it.
 */
package app.network.api;

public class ApiClients {

    public static retrofit2.Retrofit imageSearchClient;
    public static retrofit2.Retrofit videoSearchClient;
    public static retrofit2.Retrofit effectsClient;
}
