// Stand-in for FML, not its code.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
