// Stand-in for Iris and its settings; reload prints the pack in use, or "off".
package net.irisshaders.iris;

public class Iris {

    static final Iris config = new Iris();
    String pack;
    boolean enabled;

    public static Iris getIrisConfig() { return config; }

    public void setShaderPackName(String pack) { this.pack = pack; }

    public void setShadersEnabled(boolean enabled) { this.enabled = enabled; }

    public void save() {}

    public static void reload() { System.out.println("Iris: " + (config.enabled ? config.pack : "off")); }
}
