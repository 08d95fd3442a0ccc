-- coupons of each contract stage (ContractStageCouponReg)
CREATE TABLE IF NOT EXISTS ps_contract_stage_coupon_reg (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  coupon_id VARCHAR(64) NULL,
  contract_id VARCHAR(64) NULL,
  contract_stage_num INT NULL,
  coupon_sort INT NULL,
  expire_remind INT NULL,
  PRIMARY KEY (id),
  KEY idx_stage_coupon_contract (contract_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
