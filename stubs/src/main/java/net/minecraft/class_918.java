// Stand-in (stubs/) of the game's item renderer: prints the model a stack is drawn with.
package net.minecraft;

public class class_918 {
    private final class_763 models = new class_763();

    public class_763 method_4012() { return models; }

    public void method_23179(class_1799 stack, class_1087 model) { class_310.log("render " + model); }

    // A stack with an item model is drawn with that one, else with its item's
    void draw(class_1799 stack) {
        class_2960 model = stack.method_58694(class_9334.field_54199);
        method_23179(stack, model != null ? new class_1087(model) : models.method_3304(stack.item));
    }
}
