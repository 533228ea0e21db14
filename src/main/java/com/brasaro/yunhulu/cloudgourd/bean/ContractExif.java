/*
 * Read-only two-level holder whose single contractinfo field nests another BaseBean with four
 * string fields.
 */
package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * 合同扩展信息：乙方信息
 */
public class ContractExif extends BaseBean {
    private ContractInfoIn contractinfo;

    public ContractInfoIn getContractinfo() {
        return contractinfo;
    }

    /**
     * Static nested, so it can be created without an outer instance; it extends BaseBean like its
     * outer class.
     */
    public static class ContractInfoIn extends BaseBean {
        private String name;
        private String address;
        private String phone;
        private String pic;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getPic() {
            return pic;
        }
    }
}
