/*
 * Checks by reflection that each public constant in ResourceIds.ViewIds equals the R.id field of
 * the same name.
 */
package net.evlaren.soundtonumber;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;

public class ResourceIdsTest {

    @Test
    public void eachViewIdEqualsTheRIdOfTheSameName() throws Exception {
        for (Field field : ResourceIds.ViewIds.class.getFields()) {
            assertEquals(field.getName(), R.id.class.getField(field.getName()).getInt(null), field.getInt(null));
        }
    }
}
