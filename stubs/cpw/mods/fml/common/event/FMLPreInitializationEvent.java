// Stand-in for FML, not its code.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {
}
