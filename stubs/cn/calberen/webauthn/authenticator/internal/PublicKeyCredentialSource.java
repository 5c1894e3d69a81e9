// Stand-in for the sign-in service's WebAuthn authenticator library: a credential kept on this device (its id and
// the user handle it was made for).
package cn.calberen.webauthn.authenticator.internal;

public class PublicKeyCredentialSource {
    private final byte[] id;
    private final byte[] userHandle;

    public PublicKeyCredentialSource(byte[] id, byte[] userHandle) {
        this.id = id;
        this.userHandle = userHandle;
    }

    public byte[] getId() {
        return id;
    }

    public byte[] getUserHandle() {
        return userHandle;
    }
}
