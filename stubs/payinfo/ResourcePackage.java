// Stand-in for the Alipay SDK's downloaded resource package description under the invented name the app reads (not served here).
package payinfo;

public class ResourcePackage {
    /** Expected SHA-256 of the package zip, lower-case hex. */
    public String sha256;
}
