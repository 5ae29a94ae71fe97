/*
 * Checks the String-to-enum converters when they are registered in a Spring
 * DefaultConversionService, and the job filter dictionaries that HuntFacet builds from the
 * job-related enums.
 */
package com.github.velterio.vplus.data.enums;

import com.github.velterio.vplus.data.enums.linkedin.EduTypeEnum;
import com.github.velterio.vplus.data.enums.linkedin.WorkWageEnum;
import com.github.velterio.vplus.data.enums.linkedin.WorkYearEnum;
import com.github.velterio.vplus.data.model.view.HuntView;
import com.github.velterio.vplus.data.model.view.PairView;
import com.github.velterio.vplus.data.spring.convert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.core.GenericTypeResolver;
import org.springframework.core.convert.ConversionFailedException;
import org.springframework.core.convert.converter.Converter;
import org.springframework.core.convert.support.DefaultConversionService;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class EnumDictionaryTest {

    @Test
    void convertersTurnRequestStringsIntoEnums() {
        // The one list drives both registration and the checks, so a converter added here is
        // tested automatically.
        List<Converter<String, ?>> converters = Arrays.asList(new StringToActiveEnumConverter(), new StringToAuditEnumConverter(),
                new StringToEduTypeEnumConverter(), new StringToEnableEnumConverter(), new StringToGenderEnumConverter(),
                new StringToInvestTypeEnumConverter(), new StringToLevelEnumConverter(), new StringToMaritalEnumConverter(),
                new StringToOfficialEnumConverter(), new StringToSortEnumConverter(), new StringToWorkStateEnumConverter(),
                new StringToWorkTypeEnumConverter(), new StringToWorkWageEnumConverter(), new StringToWorkYearEnumConverter());
        DefaultConversionService service = new DefaultConversionService();
        converters.forEach(service::addConverter);
        for (Converter<String, ?> converter : converters) {
            // Index 1 of the resolved Converter type arguments is the target enum, so each
            // converter is checked against its own enum without naming it.
            Class<?> type = GenericTypeResolver.resolveTypeArguments(converter.getClass(), Converter.class)[1];
            Enum<?> first = (Enum<?>) type.getEnumConstants()[0];
            // The lower-cased constant name must convert to that constant, so the converters
            // accept input in lower case.
            assertEquals(first, service.convert(first.name().toLowerCase(), type));
            // Input made only of spaces converts to null instead of failing.
            assertNull(service.convert(" ", type));
            ConversionFailedException e = assertThrows(ConversionFailedException.class, () -> service.convert("nope", type));
            // The conversion service wraps the converter's own exception, so the cause must be an
            // IllegalArgumentException.
            assertEquals(IllegalArgumentException.class, e.getCause().getClass());
        }
    }

    @Test
    void huntFacetBuildsTheJobFilterDictionaries() {
        HuntView.HuntFacet facet = HuntView.HuntFacet.getInstance();
        // Index 1 of the education list must be the bachelor entry with label 本科, so this depends
        // on the order the facet builds the list in.
        assertEquals(new PairView(EduTypeEnum.BACHELOR.getValue(), "本科"), facet.getWorkEdu().get(1));
        // The work-year dictionary has one entry for every WorkYearEnum constant.
        assertEquals(WorkYearEnum.values().length, facet.getWorkYear().size());
        assertEquals(WorkWageEnum.WAGE1.getLabel(), facet.getWorkWage().get(0).getLabel());
        for (List<PairView> dictionary : Arrays.asList(facet.getSortType(), facet.getWorkType(), facet.getIndustry(),
                facet.getFirmScale(), facet.getFirmInvest())) {
            // The other dictionaries are only checked for being non-empty.
            assertEquals(false, dictionary.isEmpty());
        }
    }
}
