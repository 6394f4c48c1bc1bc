// Stand-in for Minecraft's EntityHitResult: the mod only names it.
package net.minecraft;

public class class_3966 {
}
