package com.quatatec.cleanking.ui.viruskill.model;

/**
 * One line of a scan list: its id, its text and whether it is picked. NetworkItemCache reads them as id, name and
 * selected; PrivacyItemManager under the obfuscated names.
 */
public class ScanTextItemModel {
    public int id;
    public String name;
    public boolean selected;

    public int IIlIiLilLlILLlILIlllILLILIliLillilI;
    public String lllLliiIIIiLIiliiliilIiiLiiillLlLlLiI;
    public boolean IiiLLiLliiLiLIIilIiIIIlliILllLLIiLiL;
}
