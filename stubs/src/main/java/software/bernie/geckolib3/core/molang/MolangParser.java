// Stand-in for GeckoLib's Molang variable table.
package software.bernie.geckolib3.core.molang;

import java.util.HashMap;
import java.util.Map;

public class MolangParser {
    private final Map<String, Double> values = new HashMap<>();

    public void setValue(String name, double value) { values.put(name, value); }
    public double getValue(String name) { return values.getOrDefault(name, 0.0); }
}
