/*
 * Points Iris at the named pack, enabling shaders only for a non-null, non-empty name, then saves
 * and reloads; exceptions are printed and ignored.
 */
package g90per.platform;

import net.irisshaders.iris.Iris;

public class ShaderSwitcher {

    public static void switchShader(String shader) {

        try {
            var config = Iris.getIrisConfig();
            config.setShaderPackName(shader);
            config.setShadersEnabled(shader != null && !shader.isEmpty());
            config.save();
            Iris.reload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
