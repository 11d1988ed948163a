// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
// Base type of the ShanHu ad builders (obfuscated name kept by the SDK).
package shanhuAD;

public class b {
}
