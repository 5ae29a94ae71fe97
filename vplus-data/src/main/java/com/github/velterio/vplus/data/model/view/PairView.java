/*
 * Serializable integer value and label pair, the same shape an EnumType constant exposes, with
 * Lombok accessors.
 */
package com.github.velterio.vplus.data.model.view;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 字典值和标签
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PairView implements Serializable {

    private int value;

    private String label;
}
