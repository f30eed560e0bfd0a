// Stand-in for the purchases SDK's "purchases are completed by" setting (CheckpointSerializerProvider kind 9 names it).
package app.logging2;

public enum AppEnvironment {
    REVENUECAT,
    MY_APP
}
