package uts.sdk.modules.XFAppSignUTS;

public final class R {
    private R() { }

}
